#!/usr/bin/env bash
# Starts a MariaDB for this project on localhost:3306, in its own data directory (.mariadb/),
# with root's password the one the code uses, and loads db/schema.sql. Safe to run again.
set -e
cd "$(dirname "$0")/.."
DATA="$PWD/.mariadb"
PASS=DB_PASSWORD_PLACEHOLDER
client() { mariadb --protocol=tcp -h 127.0.0.1 -P 3306 -u root "$@"; }

if ! client -p"$PASS" -e 'SELECT 1' >/dev/null 2>&1; then
  fresh=
  if [ ! -d "$DATA/mysql" ]; then
    mkdir -p "$DATA"
    mariadb-install-db --user="$(id -un)" --datadir="$DATA" --skip-test-db >/dev/null
    fresh=1
  fi
  mariadbd --user="$(id -un)" --datadir="$DATA" --socket="$DATA/mysql.sock" --pid-file="$DATA/mysql.pid" \
    --bind-address=127.0.0.1 --port=3306 --log-error="$DATA/error.log" 2>/dev/null &
  for _ in $(seq 60); do mariadb-admin --socket="$DATA/mysql.sock" ping >/dev/null 2>&1 && break; sleep 1; done
  if [ -n "$fresh" ]; then
    mariadb --socket="$DATA/mysql.sock" -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('$PASS')"
  fi
fi
client -p"$PASS" < db/schema.sql
echo "MariaDB is running on localhost:3306"
