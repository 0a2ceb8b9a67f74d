#!/bin/bash
# Called by exec-maven-plugin in generate-sources: copies src/main/java into <build dir>/app-src, less the
# files and folders named in the exclusion list (one path a line, relative to the project root; # comments).
set -euo pipefail
BASE="$1"; T="$2"; LIST="$3"
rm -rf "$T/app-src"; mkdir -p "$T"
cp -r "$BASE/src/main/java" "$T/app-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | while read -r p; do
  [ -n "$p" ] || continue
  rm -rf "$T/app-src/${p#src/main/java/}"
done
