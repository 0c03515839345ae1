#!/bin/bash
# Unpacks every AAR dependency (target/aars/main onto target/classes, target/aars/test onto
# target/test-aar-classes) and runs Debian's aapt: R classes for the app and each library in
# target/generated-sources/r, and the resource APK target/aapt/resources.ap_ that Robolectric reads.
set -e
T="$1"
cd "$(dirname "$0")/.."
mkdir -p "$T/aars/unpacked" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/aapt"
RES=()
PKGS=()
for kind in main test; do
  out="$T/classes"; [ $kind = test ] && out="$T/test-aar-classes"
  for aar in "$T"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir="$T/aars/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    fi
    if [ $kind = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && PKGS+=("$pkg")
    fi
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES[@]}" -A src/main/assets \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
