package com.cyteza.moonshinecalculator;

/**
 * One recipe of MyRecipes' sort: a heading with its note, so that the two move together.
 */
public class ItemSort {
    /**
     * Package-private, so code in this package can read and set these without the accessors.
     */
    String head;
    String note;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
