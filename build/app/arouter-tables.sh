#!/usr/bin/env bash
# Does the ARouter Gradle plugin's part: lists every built route root, provider and interceptor table
# (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*: the
# program's and the ARouter library's own) in META-INF/arouter/tables, one class name a line, which
# com.fenvolia.train.commonres.app.RouteTables registers before ARouter starts.
set -euo pipefail
out=$1; shift
mkdir -p "$(dirname "$out")"
for dir in "$@"; do
  [ -d "$dir/com/alibaba/android/arouter/routes" ] || continue
  (cd "$dir" && ls com/alibaba/android/arouter/routes/) 
done | grep -E '^ARouter\$\$(Root|Providers|Interceptors)\$\$[A-Za-z0-9_]+\.class$' \
  | sed 's/\.class$//; s/^/com.alibaba.android.arouter.routes./' | sort -u > "$out"
