#!/usr/bin/env bash
# Maven's part of an Android build (run by exec-maven-plugin at generate-sources, after the AARs
# are copied to target/aar): puts each AAR's classes on the class path, makes R.java and the
# resource apk with aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
out=target/aar
rm -rf target/generated-sources/r "$out"/unpacked
mkdir -p target/generated-sources/r target/classes target/test-classes/com/android/tools target/assets

res=(-S src/main/res)
packages=()
seen=" "
for aar in "$out"/*.aar; do
    dir="$out/unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        sum=$(cd "$dir/res" && find . -type f -exec md5sum {} + | sort | md5sum | cut -c1-32)
        # androidx core and support-compat ship the same tree; adding both clashes
        case "$seen" in *" $sum "*) continue ;; esac
        seen="$seen$sum "
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_merged_assets=$top/target/assets
android_custom_package=com.fenneto.supportandresistancepro
EOF
