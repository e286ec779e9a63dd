#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (.aar) that
# copy-dependencies put in target/aars, runs aapt over the app's and the libraries' resources
# (R classes and the resource apk that Robolectric loads), writes Robolectric's test_config and
# compiles the stand-in of the native library "logic" (stubs/native).
# Usage: android-prepare.sh JAVA_HOME
set -euo pipefail
cd "$(dirname "$0")"
java_home=$1
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/aar $t/generated-sources/r $t/native $t/test-config/com/android/tools

res_args=()
packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I $framework \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_

base=$(pwd)/$t
cat > $t/test-config/com/android/tools/test_config.properties <<EOF
android_resource_apk=$base/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.vravatars.pokemon
EOF

gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o $t/native/liblogic.so stubs/native/logic.c
