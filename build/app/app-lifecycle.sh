#!/usr/bin/env bash
# Does the AppLifecycle Gradle plugin's part: lists every built class annotated @AppLifecycle (one
# fully-qualified name a line) in META-INF/app-lifecycle/callbacks, which
# ApplicationLifecycleManager.init() reads from the class path.
set -euo pipefail
src=$1 out=$2
mkdir -p "$(dirname "$out")"
{ grep -rlE '^\s*@(com\.hm\.iou\.lifecycle\.annotation\.)?AppLifecycle\b' "$src" --include=*.kt --include=*.java || true; } \
  | sort | while read -r f; do
    pkg=$(grep -m1 -E '^\s*package ' "$f" | sed -E 's/^\s*package\s+//; s/[;[:space:]].*$//')
    # the first class declared after the annotation
    cls=$(awk '/^\s*@(com\.hm\.iou\.lifecycle\.annotation\.)?AppLifecycle/{f=1} f && match($0, /class +[A-Za-z0-9_]+/){s=substr($0, RSTART, RLENGTH); sub(/class +/, "", s); print s; exit}' "$f")
    if [ -n "$cls" ]; then echo "${pkg:+$pkg.}$cls"; fi
  done > "$out"
