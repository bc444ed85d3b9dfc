#!/usr/bin/env bash
# Runs the tests in a private build folder (/tmp/build-NAME). Usage: bash tools/test.sh NAME [Maven options]
set -euo pipefail
cd "$(dirname "$0")/.."
name=$1; shift
bash tools/prepare.sh -q >/dev/null || bash tools/prepare.sh
mvn -B -Dbuild.dir=/tmp/build-$name "$@" test
