#!/usr/bin/env python3
# Stand-in for the PC program that the app commands (not the real program): it takes the app's
# HTTP POSTs of JSON to /?action=<action> and prints each action with its JSON, answering 200 "OK",
# and it answers the app's UDP search ("Mobile_control" on port 9999) with "mcs_<its address>".
# Standard library only. Start: python3 stubs/pc/pc_stand_in.py --port 8080
import argparse
import json
import socket
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PROBE = b"Mobile_control"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        action = parse_qs(urlparse(self.path).query).get("action", [""])[0]
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        try:
            body = json.dumps(json.loads(body), ensure_ascii=False)
        except ValueError:
            pass  # not JSON: printed as it came
        print(f"action={action} {body}", flush=True)
        self.send_response(200)
        self.send_header("Content-Type", "text/plain")
        self.send_header("Content-Length", "2")
        self.end_headers()
        self.wfile.write(b"OK")

    def log_message(self, format, *args):
        pass  # one line per action is printed above


def address_towards(host):
    """The address of this machine that the given host reaches it at (a route lookup, nothing sent)."""
    with socket.socket(socket.AF_INET, socket.SOCK_DGRAM) as s:
        s.connect((host, 9))
        return s.getsockname()[0]


def answer_probes(udp_port, address):
    sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    sock.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    sock.bind(("", udp_port))
    while True:
        data, sender = sock.recvfrom(1024)
        if not data.startswith(PROBE):
            continue
        reply = "mcs_" + (address or address_towards(sender[0]))
        sock.sendto(reply.encode(), sender)
        print(f"probe from {sender[0]}:{sender[1]}, answered {reply}", flush=True)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the PC program of Mobile Control.")
    parser.add_argument("--port", type=int, default=9999, help="HTTP port (the app's setting; default 9999)")
    parser.add_argument("--udp-port", type=int, default=9999, help="UDP search port (default 9999)")
    parser.add_argument("--address", help="address to answer with (default: the one the app reaches)")
    args = parser.parse_args()
    threading.Thread(target=answer_probes, args=(args.udp_port, args.address), daemon=True).start()
    server = ThreadingHTTPServer(("", args.port), Handler)
    print(f"PC stand-in: HTTP on port {args.port}, UDP search on port {args.udp_port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
