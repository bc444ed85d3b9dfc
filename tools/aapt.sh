#!/usr/bin/env bash
# Compiles src/main/res (and packs src/main/assets) and the res/ of each AAR on the class path with aapt into the R classes that the
# code imports and the resource package that Robolectric reads (android_resource_apk in
# com/android/tools/test_config.properties). public.xml is made from the code's id tables, so that each
# resource that exists keeps its number.
# Usage (from Maven): aapt.sh BUILD_DIR FRAMEWORK_RES_APK EXTRA_SRC CLASSPATH
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
B=$1 FRAMEWORK=$2 EXTRA=$3 CP=$4
mkdir -p "$B/generated-sources/r" "$B/generated-res/values" "$B/generated-test-resources/com/android/tools" "$EXTRA"
res=(-S "$root/src/main/res" -S "$B/generated-res")
packages=hu.gallaren.idokep2:hu.idokep.idokep:com.ixdatra.core:hu.gallaren.idokep.resources:hu.gallaren.idokep.data.repository
IFS=: read -ra jars <<<"$CP"
for j in "${jars[@]}"; do
  d=${j%.jar}
  [ -d "$d-res" ] && res+=(-S "$d-res")
  if [ -s "$d-package" ]; then p=$(cat "$d-package"); case ":$packages:" in *":$p:"*) ;; *) packages+=":$p";; esac; fi
done
python3 "$root/tools/public_xml.py" "$B/generated-res/values/public.xml" "$root/src/main/java" "$root/src/unbuilt/java" -- "${res[@]}"
rm -rf "$B/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" -I "$FRAMEWORK" -J "$B/generated-sources/r" --extra-packages "$packages" -F "$B/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, which an aapt without android:lStar does not make: the lStar index stands in.
grep -rl 'int ColorStateListItem_lStar = ' "$B/generated-sources/r" | xargs -r sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > "$B/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=hu.gallaren.idokepv3
PROPS
