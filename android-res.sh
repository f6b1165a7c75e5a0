#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project dir, after
# maven-dependency-plugin copied every AAR dependency to target/aars (phase initialize).
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes, so javac and surefire see them (Maven itself never puts an AAR on a class path);
#  2. runs Debian's aapt (Android 10) on src/main/res + every AAR's res/ to write
#     R.java for the app package and for every library package that has resources
#     (their code reads their own R at run time) into target/generated-sources/r, and the
#     binary resources target/android/resources.ap_ (manifest + resources.arsc + res/ + assets/);
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
PKG=$1                                   # package of the app's R class
T=$(realpath -m "${2:-target}")                         # the build folder
rm -rf $T/aar $T/generated-sources/r $T/android
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/android $T/test-classes/com/android/tools

res=(-S src/main/res) pkgs=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
# AARs hold aapt2-era values XML that aapt 1 rejects: <id name=".."/> and android:attrs with a format
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# aapt 1 needs package= in the manifest (AGP 7+ projects may keep it in build.gradle's namespace only)
M=$T/android/AndroidManifest.xml
if grep -q ' package=' src/main/AndroidManifest.xml; then cp src/main/AndroidManifest.xml $M
else sed "0,/<manifest/s//<manifest package=\"$PKG\"/" src/main/AndroidManifest.xml > $M; fi

aapt package -f -m --auto-add-overlay \
  -M $M --custom-package "$PKG" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r -F $T/android/resources.ap_

B=$PWD
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$M
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
EOF
