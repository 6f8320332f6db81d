#!/usr/bin/env bash
# Starts the backend stand-in (stubs/server) by hand, in the foreground: compiles it on the JDK with
# Gson into target/server-classes and runs it (HTTPS on 127.0.0.1:443, push socket 9520; writes
# target/server/{hosts,server.p12,truststore.p12,server.crt,server.log}). `mvn -B test` starts and
# stops it by itself. Extra arguments go to the JVM, e.g. -Dserver.port=8443.
set -euo pipefail
cd "$(dirname "$0")/.."
gson="$(find ~/.m2/repository/com/google/code/gson/gson/2.8.9 -name 'gson-2.8.9.jar' | head -1)"
[ -n "$gson" ] || mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 >/dev/null
gson="${gson:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}"
mkdir -p target/server-classes
javac -nowarn -encoding UTF-8 --release 11 -cp "$gson" -d target/server-classes stubs/server/*.java
exec java "$@" -cp "target/server-classes:$gson" server.Main
