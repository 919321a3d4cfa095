#!/usr/bin/env bash
# Runs the PC program's stand-in in a network namespace of its own, joined to this machine by a
# veth pair, so that it and the app (which both bind UDP 9999) can run on one machine.
#   sudo bash stubs/pc/netns.sh start [HTTP port]   (default 8080; prints the two addresses)
#   sudo bash stubs/pc/netns.sh stop
# The app's Wi-Fi address is then the host end (HOST_ADDR), the PC's address the other end.
set -euo pipefail
NS=mc-pc HOST_ADDR=10.77.0.1 PC_ADDR=10.77.0.2
here=$(cd "$(dirname "$0")" && pwd)
case "${1:-start}" in
  start)
    ip netns add $NS
    ip link add mc-host type veth peer name mc-pc-end
    ip link set mc-pc-end netns $NS
    ip addr add $HOST_ADDR/24 dev mc-host && ip link set mc-host up
    ip netns exec $NS ip addr add $PC_ADDR/24 dev mc-pc-end
    ip netns exec $NS ip link set mc-pc-end up
    ip netns exec $NS ip link set lo up
    ip netns exec $NS python3 "$here/pc_stand_in.py" --port "${2:-8080}" > /tmp/mc-pc.log 2>&1 &
    echo "app (host) address $HOST_ADDR, PC stand-in $PC_ADDR:${2:-8080}; its output: /tmp/mc-pc.log"
    ;;
  stop)
    ip netns pids $NS 2>/dev/null | xargs -r kill
    ip link del mc-host 2>/dev/null || true
    ip netns del $NS 2>/dev/null || true
    ;;
esac
