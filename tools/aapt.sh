#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, merges their classes.jar into target/classes
# (test-scope AARs into target/test-libs), and runs aapt v1 over the app's and the libraries' resources:
# R for the app, for gameplay.casinomobile.euwin and for every library package, and target/app-res.apk.
# usage: aapt.sh <basedir> <builddir>
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-libs"
# unzip exits 11 when the -x pattern matches nothing (a jar without META-INF)
uz() { unzip -qo "$@" || [ $? -eq 11 ]; }
res_args=(-S "$B/src/main/res")
pkgs=(gameplay.casinomobile.euwin)
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-x/$n"
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && uz "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && uz "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in "$T"/test-aar/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d="$T/aar-x/test-$n"
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && uz "$d/classes.jar" -d "$T/test-libs" -x 'META-INF/*'
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$B/src/main/assets" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/app-res.apk"
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files"
