#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every aar to target/aar/.
# 1. unpack each aar; its classes.jar (and libs/*.jar) go into target/aar/classes (javac and surefire class path);
# 2. one aapt run over the app's res and every aar's res, making R for the app, for me.oo.magiccamera
#    and for each library package, and the resource package;
# 3. write Robolectric's test_config.properties.
set -e
APP_PKG=$1
T=$PWD/target
A=$T/aar
rm -rf "$A/classes" "$A/x" && mkdir -p "$A/classes" "$A/x" "$T/generated-sources/r" "$T/classes/com/android/tools"
RES=""; PKGS="me.oo.magiccamera"
for aar in "$A"/*.aar; do
  n=$(basename "$aar" .aar); d=$A/x/$n
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$A/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$A/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  PKGS="$PKGS $p"
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $RES $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" \
  -F "$T/classes/resources.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_manifest=%s\n' \
  "$T/classes/resources.ap_" "$APP_PKG" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
