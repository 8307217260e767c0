#!/usr/bin/env bash
# Lays out what Maven compiles: the sources less build/excluded-sources.txt, the AARs' classes
# and resources, and R made by Debian's aapt, plus the config Robolectric reads.
set -euo pipefail
base=$1
out=$2
excludes=${3:-$base/build/excluded-sources.txt}
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources that compile: src/main/java less the excluded paths (a path ending in / is a folder).
rm -rf "$out/sources"
mkdir -p "$out/sources"
cp -r "$base/src/main/java/." "$out/sources/"
grep -v '^\s*#' "$excludes" | sed 's/\s*#.*//' | while read -r path; do
  [ -n "$path" ] && rm -rf "$out/sources/$path"
done

# 2. The AARs: classes.jar and libs/*.jar into target/classes, res/ and package for aapt.
classes="$out/classes"
mkdir -p "$classes" "$out/aar-unpacked"
res_args=()
packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 refuses constraintlayout's re-declared android: attrs with a format.
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"\/>/<attr name="\1"\/>/g; s/<attr name="(android:[^"]*)" format="[^"]*"\/>/<attr name="\1"\/>/g' "$dir/res/values/values.xml"
    fi
  fi
  # SmartRefreshLayout 2.x was built against the support library: point it at AndroidX.
  case "$name" in
    refresh-layout-kernel-*)
      [ -f "$dir/classes-androidx.jar" ] || python3 "$base/build/jetify.py" "$dir/classes.jar" "$dir/classes-androidx.jar"
      rm -f "$dir/classes.jar" ;;
  esac
  for jar in "$dir/classes.jar" "$dir/classes-androidx.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || true
    # Kotlin finds a library's top-level functions (e.g. core-ktx's View.isVisible) through its .kotlin_module.
    [ -f "$jar" ] && unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Library packages whose R the app's code reads as its own.
packages+=(com.tencent.liteav.demo.superplayer com.tencent.qcloud.tim.uikit androidx.media com.luck.picture.lib com.google.android.exoplayer2.ui)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.braveren.ielts | paste -sd: -)

# 3. R and the resource apk.
gen="$out/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"

# 4. What Robolectric reads.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.braveren.ielts
PROPS
