#!/bin/bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs).
#  1. unzips every copied .aar and puts its classes.jar (+ libs/*.jar) on the classpath by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. compiles src/main/res + all AAR res/ dirs with Debian's aapt into target/resources.ap_
#     and generates R.java for the app, module_tqa, module_daily_test_content and every AAR package
#     (--extra-packages); the other modules keep the R.java of the first commit, and a first aapt pass
#     lists what is defined so that scripts/public-res.py pins those resources to their R.java ids
set -euo pipefail
BASE="$1"; T="$2"
FW=/usr/share/android-framework-res/framework-res.apk
AARS="$T/aars"; TEST_AARS="$T/aars-test"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-res"

extract() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
  return 0
}
# unzip each copied .aar into a directory of the same name
for a in "$AARS"/*.aar "$TEST_AARS"/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; mkdir -p "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
for d in "$AARS"/*/; do extract "$d" "$T/classes"; done
for d in "$TEST_AARS"/*/; do [ -d "$d" ] && extract "$d" "$T/test-classes"; done

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # copy so that we can patch API>29 framework references (android:lStar is API 31; Debian framework-res is API 29)
  rm -rf "$T/aar-res/$name"; cp -r "$d/res" "$T/aar-res/$name"
  { grep -rl "android:lStar" "$T/aar-res/$name" || true; } | while read -r f; do
    sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' "$f"
  done
  # resource dirs for API 30+ may reference android: resources unknown to framework-res API 29 -> drop them
  find "$T/aar-res/$name" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
  # aapt2-only shorthand <id name="x"/> -> aapt1 syntax
  find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  python3 "$BASE/scripts/aapt1-compat.py" "$T/aar-res/$name"
  S_ARGS+=(-S "$T/aar-res/$name")
  PKGS+=("$pkg")
done
PKGS+=(com.selberen.module_tqa com.selberen.module_daily_test_content com.selberen.library_picker)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# pass 1: what the resources define (R.txt); then public.xml pins the first commit's ids
rm -rf "$T/symbols" "$T/public-res"; mkdir -p "$T/symbols" "$T/public-res/values"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${S_ARGS[@]}" -J "$T/symbols" --output-text-symbols "$T/symbols"
python3 "$BASE/scripts/public-res.py" "$BASE/src/main/java" "$T/symbols/R.txt" "$T/public-res/values" "$BASE/src/main/res"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$T/public-res" "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -A "$BASE/src/main/assets" \
  -F "$T/resources.ap_"
python3 "$BASE/scripts/swap-types.py" "$T/resources.ap_" "$T/generated-sources/r"
# Re-add android:lStar (API 31, id 0x01010647) to androidx.core's ColorStateListItem styleable, which we had to strip
# for aapt (framework-res API 29). androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar.
for r in $(grep -rl 'int\[\] ColorStateListItem = {' "$T/generated-sources/r"); do
  perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f, )(0x7f[0-9a-f]+, 0x7f[0-9a-f]+\s*\};)/${1}0x01010647, ${2}/ or die "ColorStateListItem layout changed in $ARGV\n";
                s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/ or die;
                s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/ or die;' "$r"
done
