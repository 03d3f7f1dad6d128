#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that it lists (aars.txt for main,
# test-aars.txt for test-only ones) into target/aar, puts their classes beside the project's,
# and runs aapt: R for the app and for each library, and the resource package Robolectric reads.
set -euo pipefail
target=$1 gen=$2
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
res=() packages=""
unpack() { # $1 list of AARs, $2 folder for their classes
    for aar in $(tr ':' ' ' < "$1"); do
        dir="$target/aar/$(basename "$aar" .aar)"
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$dir/res" ] && [ ! -f "$dir/R.txt" -o -s "$dir/R.txt" ]; then
            # This aapt rejects <id name="x"/>.
            sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values*/*.xml 2>/dev/null || true
            res+=(-S "$dir/res")
            packages+="${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        fi
    done
}
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$gen"
unpack "$target/aars.txt" "$target/classes"
unpack "$target/test-aars.txt" "$target/test-classes"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" --extra-packages "$packages" -J "$gen" -F "$target/dtv.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/dtv.ap_
android_custom_package=co.melmerix.dtv
PROPS
