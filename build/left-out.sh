#!/usr/bin/env bash
# Recomputes build/left-out.txt: starts from the given list (default: empty), compiles,
# adds every first-commit file the compilers name in an error, and repeats until the build compiles.
# A '$' in a path is written '?' (Ant would read '$$' as '$').
# Usage: bash build/left-out.sh [--keep]   (--keep starts from the current list)
set -uo pipefail
cd "$(dirname "$0")/.."
[ "${1-}" = "--keep" ] || : > build/left-out.txt
mkdir -p target
for i in $(seq 1 40); do
  if mvn -B -o -q compile > target/left-out.log 2>&1; then echo "compiles; $(wc -l < build/left-out.txt) files left out"; exit 0; fi
  new=$(grep -oE 'target/staged/java/[^: ]+\.(kt|java)' target/left-out.log | sed 's#target/staged/java/##; s#\$#?#g' | sort -u)
  if [ -z "$new" ]; then echo "errors outside the first commit's files:"; grep -E '^\[ERROR\]|^e:' target/left-out.log | head -40; exit 1; fi
  { cat build/left-out.txt; echo "$new"; } | sed '/^$/d' | sort -u > build/left-out.tmp && mv build/left-out.tmp build/left-out.txt
  echo "pass $i: $(echo "$new" | wc -l) more, $(wc -l < build/left-out.txt) left out"
done
exit 1
