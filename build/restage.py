#!/usr/bin/env python3
"""Recomputes the pom's staged list (the files of src/main/java that stay out of the
build): starts from the whole tree, drops every file javac reports an error in, and
repeats until the rest compiles together; then writes the list into pom.xml between
the <excludes> tags of the copy-staged-sources execution (whole folders as folder/**).
Run after build/whole-tree.sh (it reuses its class path). usage: python3 build/restage.py"""
import os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
out = "target/whole-tree"
cp = f"{out}/libs:" + open(f"{out}/cp.txt").read().strip()
root = "src/main/java/"
every = sorted(os.path.join(d, f)[len(root):] for d, _, fs in os.walk(root) for f in fs if f.endswith(".java"))
extra = [os.path.join(d, f) for base in ("stubs", "target/generated-sources/r")
         for d, _, fs in os.walk(base) for f in fs if f.endswith(".java")]
# files that stay out whatever compiles (README, "Files that stay out of the build")
ALWAYS_OUT = {"com/cn/rendavan/activitys/fmVideo/FmVideoMainActivity$5.java"}
keep = set(every) - ALWAYS_OUT
while True:
    open(f"{out}/stage-sources.txt", "w").write("\n".join([root + f for f in sorted(keep)] + extra))
    r = subprocess.run(["javac", "-J-Xmx6g", "-encoding", "UTF-8", "-proc:none", "-nowarn",
                        "-Xmaxerrs", "1000000", "-implicit:none", "-d", f"{out}/stage-classes",
                        "-cp", cp, f"@{out}/stage-sources.txt"], capture_output=True, text=True)
    bad = {m[len(root):] for m in re.findall(r"^(\S+\.java):\d+: error:", r.stderr, re.M) if m.startswith(root)}
    other = [l for l in r.stderr.splitlines() if ": error:" in l and not l.startswith(root)]
    if other:
        sys.exit("errors outside src/main/java (stubs or R):\n" + "\n".join(other[:20]))
    if not bad:
        break
    keep -= bad
    print(f"dropped {len(bad)}, {len(keep)} left", file=sys.stderr)
out_files = set(every) - keep
# folders whose every file stays out are written as folder/**
dirs = {}
for f in every:
    d = os.path.dirname(f)
    while d:
        dirs.setdefault(d, []).append(f)
        d = os.path.dirname(d)
pats, covered = [], set()
for d in sorted(dirs, key=lambda d: (d.count("/"), d)):
    if any(d.startswith(c + "/") for c in covered):
        continue
    if all(f in out_files for f in dirs[d]):
        covered.add(d)
        pats.append(d + "/**")
for f in sorted(out_files):
    if not any(f.startswith(c + "/") for c in covered):
        pats.append(f)
pom = open("pom.xml").read()
# Maven's interpolation eats "$$" in the pom: such names go in as a wildcard
body = "".join(f"                    <exclude>{p.replace('$', '*')}</exclude>\n" for p in pats)
pom = re.sub(r"(<!-- STAGED-EXCLUDES:.*?-->\s*<excludes>\n).*?(</excludes>)",
             lambda m: m.group(1) + body + "                  " + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(keep)} of {len(every)} files in the build; {len(out_files)} stay out ({len(pats)} patterns)")
