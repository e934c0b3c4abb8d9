#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied into TARGET/aars into its own folder, puts
# their classes into TARGET/classes, and runs aapt: R.java for the app and for the libraries that
# use their own R, and the resource APK (with the assets) that Robolectric reads.
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$rdir" "$target/test-classes/com/android/tools"
res=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$target/resources.ap_" \
  --extra-packages androidx.appcompat:androidx.cardview:androidx.coordinatorlayout:androidx.core:androidx.databinding.library:androidx.databinding.library.baseAdapters:androidx.recyclerview:net.danlew.android.joda
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=in.ks.worldclock
PROPS
