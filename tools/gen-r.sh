#!/usr/bin/env bash
# Called by the pom in generate-sources. Unpacks every AAR that Maven copied to target/aar-files
# into target/aar/<name>/, puts its classes.jar and libs/*.jar classes into target/classes and
# target/aar-classes (androidx.test:monitor, a test dependency, into target/test-classes instead),
# then makes R.java for the
# app and for every AAR package, and target/resources.ap_ for Robolectric, with Debian's aapt.
set -euo pipefail
unzip() { python3 -m zipfile -e "$1" "$2"; }
mkdir -p target/aar target/aar-classes target/classes target/test-classes
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=target/aar/$n
  [ -d "$d" ] && continue
  unzip "$f" "$d.tmp"
  for j in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ "$n" = monitor ]; then unzip "$j" target/test-classes; else unzip "$j" target/aar-classes; unzip "$j" target/classes; fi
  done
  mv "$d.tmp" "$d"
done
out=target/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
res=(-S src/main/res)
pkgs=(com.rockerhieu.emojicon com.solnevel.beyond)
for d in target/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m -J "$out" -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
