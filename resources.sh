#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes) and links the app's and their resources with aapt:
# R classes go to target/generated-sources/r, the resource package to target/resources.ap_ for Robolectric.
set -e
t=$PWD/target
mkdir -p "$t/generated-sources/r" "$t/classes" "$t/aar" "$t/test-classes/com/android/tools"
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$f") && (cd "$t/classes" && jar xf "$d/classes.jar")
done
S=() P=
for d in "$t"/aar/*; do
  # the old support library (Glide 3 loads its classes) would clash with androidx's resources: classes only
  grep -q 'package="android.support' "$d/AndroidManifest.xml" && continue
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=alrivik.abacus\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
