#!/usr/bin/env bash
# Starts the stand-in servers (stubs/start.py) and the IMAP/SMTP server (GreenMail, from Maven Central)
# in the background, where they are not up yet, and waits until they listen.
# With --restart, stops running ones first (they keep their data in memory only).
set -euo pipefail
cd "$(dirname "$0")"
GREENMAIL_VERSION=1.6.15
GREENMAIL_JAR="$HOME/.m2/repository/com/icegreen/greenmail-standalone/$GREENMAIL_VERSION/greenmail-standalone-$GREENMAIL_VERSION.jar"
LOGS="${TMPDIR:-/tmp}/ixnomex-stubs"
mkdir -p "$LOGS"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if [ "${1:-}" = "--restart" ]; then
    pkill -f "python3 start.py" || true
    pkill -f "greenmail-standalone" || true
    for port in 9200 3143; do for i in $(seq 1 20); do up $port || break; sleep 0.5; done; done
fi

if ! up 9200; then
    nohup python3 start.py > "$LOGS/stubs.log" 2>&1 &
fi
if ! up 3143; then
    [ -f "$GREENMAIL_JAR" ] || mvn -B -q dependency:get -Dartifact=com.icegreen:greenmail-standalone:$GREENMAIL_VERSION
    # mail users of the tests and of the README: address:password pairs
    nohup java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
        -Dgreenmail.users=seller:seller-secret@ixnomex.test,creator:creator-secret@ixnomex.test \
        -Dgreenmail.users.login=email -Dgreenmail.api.hostname=127.0.0.1 -Dgreenmail.api.port=3080 \
        -jar "$GREENMAIL_JAR" > "$LOGS/greenmail.log" 2>&1 &
fi
for port in 9200 9301 9302 9303 9304 9305 9306 3143 3025; do
    for i in $(seq 1 60); do up $port && break; sleep 0.5; done
    up $port || { echo "stand-in on port $port did not start; see $LOGS" >&2; exit 1; }
done
echo "stand-ins up (logs in $LOGS)"
