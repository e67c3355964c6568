#!/usr/bin/env bash
# Build step: puts the AARs' classes in one folder and runs Debian's aapt over the app's res
# and the AARs' res, writing R for the app and each library, and the binary resources apk.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$target/aar-classes" "$target/generated-sources/r"
res=(-S "$base/src/main/res"); pkgs=()
for file in "$target"/aars/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/aar-classes"
  for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
