#!/usr/bin/env bash
# Makes the build's Android libraries usable by Maven, which puts no AAR on a class path:
# installs the aar-type extension (type "aar" resolves to ARTIFACT-VERSION.jar), then, until the build's
# dependencies resolve, fetches each missing AAR and places its classes.jar beside it as that jar, with its
# res/ (ARTIFACT-VERSION-res) and package name (ARTIFACT-VERSION-package) for tools/aapt.sh.
# Usage: bash tools/prepare.sh [extra Maven options]
set -euo pipefail
cd "$(dirname "$0")/.."
repo=${M2_REPO:-$HOME/.m2/repository}
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
[ -f "$repo/hu/gallaren/build/aar-type/1/aar-type-1.jar" ] || mvn -q -B -f tools/aar-type/pom.xml install

unpack() { # g a v: classes.jar, res/ and the package of an AAR fetched into the local repository
  local dir="$repo/${1//.//}/$2/$3" base="$2-$3"
  local aar="$dir/$base.aar"
  [ -f "$aar" ] || return 1
  rm -rf "$work/x" && mkdir -p "$work/x" && unzip -q -o "$aar" -d "$work/x"
  if [ -f "$work/x/classes.jar" ]; then cp "$work/x/classes.jar" "$dir/$base.jar"
  else (cd "$work/x" && mkdir -p empty && jar cf "$dir/$base.jar" -C empty .); fi
  rm -f "$dir/$base.jar.lastUpdated"
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/x/AndroidManifest.xml" | head -1 > "$dir/$base-package"
  rm -rf "$dir/$base-res"
  if [ -d "$work/x/res" ]; then
    python3 tools/aar_res.py "$work/x/res"
    mv "$work/x/res" "$dir/$base-res"
  fi
}

placeholders() { # an AAR that came as a jar (a class-less placeholder on Central, or a jar without its res): unpack the AAR
  mvn -B -q "$@" dependency:list -DoutputFile="$work/deps" -DoutputAbsoluteArtifactFilename=true >/dev/null 2>&1 || return 0
  grep -oE '/[^ ]+\.jar' "$work/deps" | while read -r jar; do
    [ ! -e "${jar%.jar}-package" ] && grep -q '<packaging>aar</packaging>' "${jar%.jar}.pom" 2>/dev/null || continue
    local d=${jar%/*} ; local v=${d##*/} ; d=${d%/*} ; local a=${d##*/} ; local g=${d%/*} ; g=${g#$repo/} ; g=${g//\//.}
    (cd "$work" && mvn -q -B dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false >/dev/null 2>&1) && unpack "$g" "$a" "$v" || true
  done
}

for round in $(seq 1 40); do
  if out=$(mvn -B "$@" dependency:resolve 2>&1); then
    placeholders "$@"
    echo "prepare: dependencies resolve"; exit 0
  fi
  missing=$(grep -E 'could not be resolved|Could not find artifact|Failure to find|was not found' <<<"$out" \
    | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | grep -v '^hu.gallaren:idokepv3:' | sort -u || true)
  if [ -z "$missing" ]; then echo "$out" | grep -E 'ERROR' | head -20; exit 1; fi
  # fetch the missing ones as AARs in one resolution
  {
    echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    for m in $missing; do IFS=: read -r g a _ v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$work/pom.xml"
  mvn -q -B -f "$work/pom.xml" dependency:resolve >/dev/null 2>&1 || true
  progress=0
  for m in $missing; do IFS=: read -r g a _ v <<<"$m"
    if unpack "$g" "$a" "$v"; then progress=1; else echo "prepare: no artifact for $m (not served at that version: mend pom.xml)"; fi
  done
  [ "$progress" = 1 ] || { echo "$out" | grep -E 'ERROR' | head -20; exit 1; }
done
exit 1
