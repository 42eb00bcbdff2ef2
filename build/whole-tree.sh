#!/usr/bin/env bash
# Tries the whole tree: every file of src/main/java with stubs/ and the generated R,
# whatever the pom's staged list leaves out, and prints the compile errors grouped by
# file, with a total. Never fails on compile errors (exit 0); the build itself does.
# usage: bash build/whole-tree.sh [-v]   (-v: print each error line too)
set -uo pipefail
cd "$(dirname "$0")/.."
verbose=${1:-}
out=target/whole-tree
mkdir -p "$out/classes"
# AAR classes, R and the dependency class path come from the build's own steps
mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" >/dev/null \
  || { echo "whole-tree.sh: mvn generate-sources failed" >&2; exit 1; }
# the libraries' classes that the build unzipped into target/classes, without the app's own
# classes that an earlier build compiled there (they would stand in for the sources)
rm -rf "$out/libs" && cp -r target/classes "$out/libs" && rm -rf "$out/libs/com/cn/rendavan" "$out/libs/standin"
find src/main/java stubs target/generated-sources/r -name '*.java' > "$out/sources.txt"
javac -J-Xmx6g -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 1000000 -Xmaxwarns 0 \
  -d "$out/classes" -cp "$out/libs:$(cat "$out/cp.txt")" \
  @"$out/sources.txt" > "$out/javac.txt" 2>&1
python3 - "$out/javac.txt" "$verbose" <<'PY'
import collections, re, sys
lines = open(sys.argv[1], encoding="utf-8", errors="replace").read().splitlines()
errs = collections.OrderedDict()
for l in lines:
    m = re.match(r"^(.*\.java):(\d+): error: (.*)$", l)
    if m:
        errs.setdefault(m.group(1), []).append((m.group(2), m.group(3)))
total = sum(len(v) for v in errs.values())
for f in sorted(errs, key=lambda f: (-len(errs[f]), f)):
    print(f"{len(errs[f]):6d}  {f}")
    if sys.argv[2] == "-v":
        for n, msg in errs[f]:
            print(f"          {n}: {msg}")
print(f"whole tree: {total} errors in {len(errs)} files" + ("" if total else " (all compiles)"))
PY
