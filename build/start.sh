#!/usr/bin/env bash
# The start command: builds if needed, starts the backend stand-in (stubs/standin/backend) on
# 127.0.0.1:80 and the app's launcher under Robolectric, lets the app go through its start path
# (splash, first-run guide, privacy consent, study language, main screen and its six tabs, pop-up
# ad, a second start with the boot advertisement) and saves a screenshot of each screen it reaches
# to target/screenshots/. The run is the class src/test/java/com/cn/rendavan/start/StartRun.java.
# Port 80 of 127.0.0.1 must be free (the app's socket.io addresses need a server address without
# a port); binding it needs root or CAP_NET_BIND_SERVICE.
# usage: bash build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
if (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; then
  echo "start.sh: port 80 of 127.0.0.1 is in use; the backend stand-in needs it" >&2
  exit 1
fi
rm -rf target/screenshots
bash build/test.sh -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
echo "screenshots:"
ls -1 target/screenshots/*.png
