#!/bin/sh
# Builds R.java (for the app and the unpacked AARs) and the resource APK Robolectric loads.
# Called by Maven (pom.xml, generate-sources) as: sh aapt.sh <target dir> <framework-res.apk>
set -e
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
res_args=""
packages="com.amazic.ads:com.appsflyer.adrevenue"
for dir in "$target"/aar/*/; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args="$res_args -S $dir/res"
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res_args \
    -A "$base/src/main/assets" \
    -I "$framework" \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalledor.leveltool.ruler
PROPS
