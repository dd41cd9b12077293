#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt: unzips the AARs (classes into target/classes, res/ for aapt),
# links src/main/res with every AAR's res/ against framework-res.apk, and compiles the R classes of the app and the libraries.
set -euo pipefail
T=${1:-target}
rm -rf $T/aars $T/generated-sources/r $T/res-manifest
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/res-manifest
for a in $T/aar-files/*.aar; do
  unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d $T/aars/$(basename "$a" .aar) 2>/dev/null || true
done
for j in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x META-INF/MANIFEST.MF 2>/dev/null
done
python3 tools/fix-aar-res.py $T/aars/*/res
resargs=(-S "${RES_DIR:-src/main/res}")
extra=()
for d in $T/aars/*; do
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
sed 's/\${applicationId}/com.fenratix.cleanup/g' src/main/AndroidManifest.xml > $T/res-manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I /usr/share/android-framework-res/framework-res.apk -M $T/res-manifest/AndroidManifest.xml \
  -A src/main/assets "${resargs[@]}" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
