#!/bin/bash
# Run by Maven before the compile: unpacks the AARs that it copied to target/aar, puts their
# classes in target/classes, and has aapt2 make R (for the app and every library) and
# target/resources.ap_ from their resources and src/main/res.
set -e
cd target
mkdir -p classes compiled generated-sources/r
packages=
zips=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "compiled/$(basename "$dir").zip"
    zips="$zips compiled/$(basename "$dir").zip"
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt2 compile --dir ../src/main/res -o compiled/app.zip
aapt2 link -o resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest ../src/main/AndroidManifest.xml --java generated-sources/r --auto-add-overlay \
  --extra-packages "${packages#:}" $zips -R compiled/app.zip
