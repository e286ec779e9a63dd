#!/usr/bin/env bash
# Starts the app: the content server stand-in (stubs/server, served by python3's http.server on
# this machine), then the app in Robolectric from its launcher activity (stubs/host AppHost),
# printing what each screen shows; stops the server at the end.
# Usage: bash run.sh [content version, default 1]
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8000}
url=http://localhost:$port/
site=$(mktemp -d)
cp -r stubs/server/. "$site"
sed -i "s#@BASE@#$url#g; s#@VERSION@#${1:-1}#g" "$site/main.json" "$site/version.json"
python3 -m http.server "$port" --bind 127.0.0.1 --directory "$site" > "$site.log" 2>&1 &
server=$!
trap 'kill $server; rm -rf "$site" "$site.log"' EXIT
sleep 1
mvn -q -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dcontent.url="$url" 2>&1 \
  | grep -vE 'Robolectric\] WARN|^caution'
