#!/usr/bin/env bash
# Links src/main/res (with each AAR's res/) against Debian's framework-res.apk (API 29): writes R.java
# (non-final ids) for the app package, for every package the built sources read R from and for every
# AAR's package, and the resource package that Robolectric loads (test_config.properties points at it).
set -euo pipefail
root=$1 libs=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
src="$target/src"
# packages whose R the code reads: imported ones, and the own package of a file that uses R bare
pkgs=$( { grep -rhoE '^import [a-z0-9_.]+\.R$' "$src" | sed 's/^import //; s/\.R$//'
          grep -rlE '(^|[^A-Za-z0-9_.])R\.(layout|id|string|drawable|color|mipmap|dimen|style|array|anim|raw|attr|styleable|font|xml|integer|bool|menu|animator)\b' "$src" \
            | xargs -r grep -LE '^import [a-z0-9_.]+\.R$' | xargs -r grep -hm1 -E '^package ' | sed 's/^package //; s/;.*$//'
          grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R\.' "$src" | sed 's/\.R\.$//' | grep -vx 'android'
          cat "$libs/aar-packages.txt"; } | tr -d '\r ' | sort -u | grep -vx 'com.fenvolia.traintravel' | paste -sd: )
res_args=()
while read -r d; do res_args+=(-S "$d"); done < "$libs/aar-res.txt"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets" ) \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$pkgs" \
  -F "$target/resources.ap_"
