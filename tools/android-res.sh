#!/usr/bin/env bash
# Android resources without the SDK (run by Maven in generate-sources, from the project root):
#  - unpacks each AAR that maven-dependency-plugin copied to target/aar/,
#  - puts its classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and the tests see them,
#  - merges assets into target/merged-assets,
#  - fixes the AARs' aapt2-style res/ for aapt v1 (tools/fixres.py),
#  - runs Debian's aapt over src/main/res plus every AAR's res/: one resource table,
#    target/resources.ap_ (for Robolectric) and target/R.txt (its ids),
#  - writes R.java for the app and for each library package from R.txt (tools/rjava.py),
#  - merges the AARs' manifests into target/AndroidManifest.xml (tools/manifest.py) and compiles that one
#    into resources.ap_: Robolectric takes services, providers and meta-data from there.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/merged-assets" "$T/res-app" "$T/aapt-r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/merged-assets" "$T/classes"
# copy-dependencies never deletes: two versions of one AAR mean a version changed without mvn clean
dups=$(ls "$T"/aar/*.aar | sed -E 's#.*/##; s/-[0-9][^-]*(-[A-Za-z0-9]+)?\.aar$//' | sort | uniq -d)
[ -z "$dups" ] || { echo "two versions of: $dups -- run mvn clean" >&2; exit 1; }
# aapt v1 knows no 'navigation' resource type: stage src/main/res with navigation*/ moved to xml*/
# and @navigation/ references made @xml/; R.navigation.X is added back below as an alias of R.xml.X
cp -r src/main/res "$T/res-app"
: > "$T/navigation-names"
for n in "$T"/res-app/navigation*; do
  [ -d "$n" ] || continue
  ls "$n" | sed 's/\.xml$//' >> "$T/navigation-names"
  x="$T/res-app/xml${n##*/navigation}"; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
{ grep -rl '@navigation/' "$T/res-app" || true; } | xargs -r sed -i 's|@navigation/|@xml/|g'
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
resdirs=() libr=() manifests=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" || [ $? -eq 1 ]; }  # 1: a warning, e.g. an empty jar
  done
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$T/merged-assets/"
  [ -f "$d/AndroidManifest.xml" ] && manifests+=("$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    resdirs+=("$d/res")
    libr+=("$d/R.txt" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 tools/fixres.py "$T/res-app" "${resdirs[@]}"
# Robolectric reads the manifest compiled into resources.ap_: give aapt the merged one
python3 tools/manifest.py src/main/AndroidManifest.xml "$T/AndroidManifest.xml" "${manifests[@]}"
mkdir -p "$T/aapt-r"
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" -S "$T/res-app" $(printf -- '-S %s ' "${resdirs[@]}") -A "$T/merged-assets" \
  -I "$FW" -J "$T/aapt-r" -F "$T/resources.ap_" --output-text-symbols "$T"
sort -u "$T/navigation-names" | while read -r n; do
  sed -n "s/^int xml $n /int navigation $n /p" "$T/R.txt"
done >> "$T/R.txt"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
python3 tools/rjava.py "$T/generated-sources/r" "$T/R.txt" "$app_pkg" "${libr[@]}"
