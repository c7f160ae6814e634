#!/usr/bin/env bash
# Starts the app under Robolectric: builds if needed, starts the API stand-in on loopback, launches
# the launcher activity (or what a go1905:// link given as $1 opens), prints the visible screen's
# text and saves it as target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
args=(-Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
[ $# -gt 0 ] && args+=("-Dlink=$1")
mvn -B -q test "${args[@]}" -Dsurefire.printSummary=false 2>&1 | grep -v '^\[api\]' || true
echo "screen: $(pwd)/target/screen.png"
