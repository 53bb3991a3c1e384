#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files: classes.jar and libs/*.jar into $1/classes (this
# module's class path entry), res/ into $1/aar/<name>/res; writes $1/aar-res.txt (one res dir a line) and
# $1/aar-packages.txt (each AAR's package, for aapt's --extra-packages).
set -euo pipefail
target=$1
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes"
: > "$target/aar-res.txt"; : > "$target/aar-packages.txt"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then echo "$dir/res" >> "$target/aar-res.txt"; fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
done
sort -u -o "$target/aar-packages.txt" "$target/aar-packages.txt"
xargs -r python3 "$(dirname "$0")/fix-res.py" < "$target/aar-res.txt"
