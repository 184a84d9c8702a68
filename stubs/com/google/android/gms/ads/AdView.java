// A stand-in for the ads SDK's banner, which is not served: it loads nothing and shows as the
// plain strip that its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, unlike the SDK's AdView, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
