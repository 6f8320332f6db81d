#!/usr/bin/env bash
# Recomputes the pom's list of Java sources that don't compile yet (the maven-compiler-plugin
# <excludes>): makes R and the AAR classes, then runs ../shared/tools/compile-subset over
# src/main/java and stubs (less stubs/server) against the jars and the AARs' classes only (no stale app classes), and
# writes the files it drops into the pom. Prints the dropped files to target/excludes.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q generate-sources org.jetbrains.kotlin:kotlin-maven-plugin:compile@compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp="$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:):target/aar-classes:target/kotlin-classes"
# stubs/server (the backend stand-in) is no part of the app: compile-subset sees a copy of stubs
# without it (the pom's fixed <exclude>server/**</exclude> keeps it out of the app's javac).
rm -rf target/stubs-app && cp -a stubs target/stubs-app && rm -rf target/stubs-app/server
python3 ../shared/tools/compile-subset --cp "$cp" src/main/java target/stubs-app target/generated-sources/r > target/excludes.txt
python3 - <<'PY'
import re
ex = [l.strip() for l in open("target/excludes.txt") if l.strip()]
p = open("pom.xml").read()
start = p.index("            <!-- not compiling yet")
start = p.index("\n", start) + 1
end = p.index("          </excludes>", start)
p = p[:start] + "".join(f"            <exclude>{e}</exclude>\n" for e in ex) + p[end:]
open("pom.xml", "w").write(p)
print(f"{len(ex)} files excluded")
PY
