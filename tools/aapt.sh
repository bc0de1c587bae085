#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into the class output, res/ for aapt),
# then links the app's resources with them through Debian's aapt: R classes for the app, each AAR's
# package and stark.common.basic, a resources apk, and Robolectric's test_config.properties.
set -e
TARGET="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
AAR="$TARGET/aar"
OUT="$TARGET/aar-unpacked"
GEN="$TARGET/generated-sources/r"
mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
RES_ARGS=()
PKGS="stark.common.basic"
for f in "$AAR"/*.aar; do
    name="$(basename "$f" .aar)"
    dir="$OUT/$name"
    if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        # aapt 1 takes no <id name="x"/> in values files.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
    fi
    if [ "$name" = "test-monitor" ]; then
        unzip -q -o "$dir/classes.jar" -d "$TARGET/test-classes" -x 'META-INF/*'
        continue
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
    # A library whose code reads resources (its R.txt lists them) needs an R class of its own.
    if [ -s "$dir/R.txt" ]; then
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" --extra-packages "$PKGS" -F "$TARGET/resources.ap_"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=weimei.cam.android
PROPS
