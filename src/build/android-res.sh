#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (one folder each), puts their classes on the
# compile classpath (target/classes) and runs Debian's aapt over the app's and the AARs' resources:
# R sources for the app package and every AAR package with resources, and target/resources.ap_.
# Also writes the test config through which Robolectric finds those resources.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; unpacked=$target/aar-unpacked; gen=$target/generated-sources/r
mkdir -p "$unpacked" "$gen" "$target/classes"
res_args=(); packages=()
for aar in "$aars"/*/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
      # Kotlin finds an AAR's top-level functions (Koin's viewModel(), core-ktx's edit {}) through
      # its module file
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$gen" -F "$target/resources.ap_"
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ru.pelnero.mobile_control
CFG
