#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars into target/classes, runs aapt over
# src/main/res and the AARs' res/ to make R.java and the resource table, and writes
# the test_config.properties through which Robolectric finds them.
# Arguments: framework-res.apk, the build directory.
set -euo pipefail
cd "$(dirname "$0")"
framework_res="$1"
t="$2"
rm -rf "$t/aar" "$t/generated-sources/r" "$t/classes"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res_args=()
packages=(com.cynorix.hw_plugin com.cynorix.splash_plugin com.cyraFen.util)
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$t/aar/$name"
  [ -f "$t/aar/$name/classes.jar" ] && unzip -q -o "$t/aar/$name/classes.jar" -d "$t/classes" -x 'META-INF/*'
  if [ -d "$t/aar/$name/res" ]; then
    res_args+=(-S "$t/aar/$name/res")
    # aapt v1 does not know <id name="x"/>, which is the same as <item type="id" name="x"/>
    find "$t/aar/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  fi
  if [ -f "$t/aar/$name/R.txt" ] && [ -s "$t/aar/$name/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
# copied anew by the next build, so that a changed dependency leaves nothing behind
rm -rf "$t/aars"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=labs.ninthspace.happy.idiom.puzzle.huawei
PROPS
