#!/usr/bin/env bash
# Usage: android-resources.sh <basedir> <buildDir> <framework-res.apk> <app package>
# Runs after maven-dependency-plugin copied every aar into
#   <buildDir>/aar-files/main/*.aar  (compile/runtime scope)
#   <buildDir>/aar-files/test/*.aar  (test scope only, e.g. androidx.test:monitor)
# 0. unzips each aar into <buildDir>/aars/{main,test}/<name>/
# 1. unzips each aar's classes.jar (+ libs/*.jar) into target/classes or target/test-classes
# 2. runs aapt once over app res + every aar res dir, generating R.java for the app and
#    for every library package, and the binary resource table target/resources.ap_
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; APP_PKG=$4
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
AARS=$OUT/aars

for scope in main test; do
  rm -rf "$AARS/$scope"; mkdir -p "$AARS/$scope"
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    unzip -q -o "$f" -d "$AARS/$scope/$(basename "$f" .aar)"
  done
done

unzip_classes() { # <aar dir> <dest>
  local d=$1 dest=$2
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$dest"
  done
}

for d in "$AARS"/main/*/; do [ -d "$d" ] && unzip_classes "$d" "$OUT/classes"; done
for d in "$AARS"/test/*/; do [ -d "$d" ] && unzip_classes "$d" "$OUT/test-classes"; done

# aapt v1 does not know aapt2's short form <id name="x"/> (used by lifecycle-runtime,
# lifecycle-viewmodel, savedstate): rewrite it to <item type="id" name="x"/>
find "$AARS/main" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

res_args=()
pkgs=()
for d in "$AARS"/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# resources of the stand-ins in stubs/ (their attrs and styles)
[ -d "$BASE/stubs/res" ] && res_args=(-S "$BASE/stubs/res" "${res_args[@]}")

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_" \
  --extra-packages "$extra" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }
