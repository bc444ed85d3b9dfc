#!/usr/bin/env bash
# Compiles src/main/java together with candidate files or folders from src/unbuilt/java, in a private build
# folder (/tmp/build-NAME), and prints the compiler's errors. src/main is not touched.
# Usage: bash tools/check.sh NAME [FILE_OR_DIR ...]
set -uo pipefail
cd "$(dirname "$0")/.."
name=$1; shift
B=/tmp/build-$name
rm -rf "$B/candidates" "$B/classes" "$B/generated-sources"
mkdir -p "$B/candidates"
for c in "$@"; do
  c=$(realpath "$c")
  find "$c" -type f \( -name '*.java' -o -name '*.kt' \) | while read -r f; do
    rel=${f#*/src/unbuilt/java/}
    mkdir -p "$B/candidates/$(dirname "$rel")" && ln -sf "$f" "$B/candidates/$rel"
  done
done
bash tools/prepare.sh -q >/dev/null || { bash tools/prepare.sh | grep -E 'prepare:|ERROR' | cut -c1-600; exit 1; }
mvn -B -q -Dbuild.dir="$B" -Dextra.src="$B/candidates" compile 2>&1 | grep -E '^(\[ERROR\]|e: |ERROR)|error:' \
  | grep -v 'To see the full\|Re-run Maven\|^\[ERROR\] *$\|For more information\|Help 1\|Failed to execute goal.*\(kotlin\|compiler\)' | cut -c1-600 | head -${MAXERR:-400}
echo "check: done (no lines above = compiled)"
