#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts the unpacked AARs' classes on the class path,
# makes R for the app and for every library package with one set of ids (Debian's aapt), the
# resource package that Robolectric loads, and Robolectric's test_config.properties.
# Usage: tools/android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
aars=$target/aar
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

for kind in aar aar-test; do
    for file in "$target/$kind"/*.aar; do
        [ -f "$file" ] || continue
        dir=${file%.aar}
        [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
    done
done

# classes.jar (and libs/*.jar) of each AAR: compile ones next to the app's classes, test ones next to the tests'
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
done
for jar in "$target"/aar-test/*/classes.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/test-classes"
done

# resources: the app's first, then each library's; R for the app and for each library package
res=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# the card-reading library whose sources are in the tree reads its resources through its own R
packages+=(com.jalsania.pos)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"
# the app keeps its own Manifest.java and BuildConfig.java
rm -f "$gen/cn/com/selledex/shoufubao/Manifest.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.com.selledex.shoufubao
PROPS
