#!/usr/bin/env bash
# Runs one example against the stand-in for the astrology cloud API (stubs/):
#   LANVARIX_APP_ID=... LANVARIX_APP_KEY=... bash stubs/run-example.sh com.lanvarix.astro.examples.SyncExample
# Compiles, starts the stand-in on a free local port with the caller's app id and key, runs the
# example with LANVARIX_BASE_URL pointing at it, then stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
example=${1:?usage: stubs/run-example.sh <example class>}
: "${LANVARIX_APP_ID:?set LANVARIX_APP_ID}" "${LANVARIX_APP_KEY:?set LANVARIX_APP_KEY}"

mvn -B -q test-compile
log=$(mktemp)
mvn -B -q exec:java -Dexec.mainClass=com.lanvarix.astro.stub.AstroCloudStub -Dexec.classpathScope=test >"$log" 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null; rm -f "$log"' EXIT
for _ in $(seq 1 100); do
  url=$(grep -m1 -o 'http://[0-9.]*:[0-9]*' "$log" || true)
  [ -n "$url" ] && break
  kill -0 $stub 2>/dev/null || { cat "$log"; exit 1; }
  sleep 0.3
done
[ -n "$url" ] || { echo "stand-in did not start"; cat "$log"; exit 1; }
echo "stand-in at $url"
LANVARIX_BASE_URL=$url mvn -B -q exec:java -Dexec.mainClass="$example"
