#!/usr/bin/env python3
"""Stand-in for the network SDK's servers, on this machine only.

Serves what the SDK's code calls:
  UDP  SNTP time server (TrueTimeCollector)          port SDK_STUB_NTP_PORT (default 8123)
  HTTP GET  /config    remote configuration JSON       port SDK_STUB_PORT     (default 8089)
       POST /upload    encrypted measurement batches (stored as sent in SDK_STUB_UPLOADS,
                       default /tmp/sdk-stub-uploads)
       POST /register  device registration (instance id), answered 200
       GET  /node      the speed-test server's own address and name
       GET  /isp       the caller's public address as this server sees it ("query")
       GET  /download  speed-test download (?bytes=N, default 10 MB of random bytes)
       POST /speedtest speed-test upload sink
Point the app at it with the JVM settings
  -Dsdk.server.url=http://localhost:8089 -Dsdk.time.server=localhost:8123
and give uploads a public key (Base64 X.509 EC P-256) with -Dsdk.upload.key=...
"""
import json
import os
import socket
import struct
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HTTP_PORT = int(os.environ.get("SDK_STUB_PORT", "8089"))
NTP_PORT = int(os.environ.get("SDK_STUB_NTP_PORT", "8123"))
UPLOADS = os.environ.get("SDK_STUB_UPLOADS", "/tmp/sdk-stub-uploads")
NTP_EPOCH_OFFSET = 2_208_988_800


def ntp_server():
    sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    sock.bind(("127.0.0.1", NTP_PORT))
    while True:
        data, addr = sock.recvfrom(48)
        if len(data) < 48:
            continue
        now = time.time() + NTP_EPOCH_OFFSET
        stamp = struct.pack("!II", int(now), int((now % 1) * 2**32))
        # version 3, server mode, stratum 1; originate = client's transmit time
        reply = bytes([0x1C, 1, 0, 0]) + bytes(20) + data[40:48] + stamp + stamp
        sock.sendto(reply, addr)


def config():
    base = f"http://localhost:{HTTP_PORT}"
    return {
        "configVersion": 1,
        "speedTestConfig": {"downloadUrl": f"{base}/download", "uploadUrl": f"{base}/speedtest",
                            "latencyHost": "localhost"},
        "speedTestBackgroundConfig": {"downloadUrl": f"{base}/download", "uploadUrl": f"{base}/speedtest",
                                      "latencyHost": "localhost", "maximumExecutionPerMonthWiFi": 30},
        "multiLatencyTestConfig": {"executionIntervalMinutes": 15, "blocks": [
            {"uniqueId": "local", "hosts": [{"uniqueId": "stub", "url": "localhost", "port": HTTP_PORT,
                                             "runIPv4": True, "runTcpConnect": True, "runTraceroute": True}]}]},
        "webBrowsingConfig": {"blocks": [{"uniqueId": "local", "targetUrls": [{"url": f"{base}/config"}]}]},
        "collectAll": False,
    }


class Handler(BaseHTTPRequestHandler):
    def _send(self, code, body, content_type="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/config":
            self._send(200, json.dumps(config()).encode())
        elif url.path == "/node":
            self._send(200, json.dumps({"ip": self.server.server_address[0], "name": "sdk_server.py"}).encode())
        elif url.path == "/isp":
            self._send(200, json.dumps({"query": self.client_address[0]}).encode())
        elif url.path == "/download":
            size = int(parse_qs(url.query).get("bytes", ["10000000"])[0])
            self._send(200, os.urandom(size), "application/octet-stream")
        else:
            self._send(404, b"{}")

    def do_POST(self):
        path = urlparse(self.path).path
        if path == "/speedtest":  # read and dropped in chunks: uploads are up to 64 MB each
            left = int(self.headers.get("Content-Length", "0"))
            while left > 0:
                chunk = self.rfile.read(min(left, 1 << 20))
                if not chunk:
                    break
                left -= len(chunk)
        body = b"" if path == "/speedtest" else self.rfile.read(int(self.headers.get("Content-Length", "0")))
        if path == "/upload":
            os.makedirs(UPLOADS, exist_ok=True)
            with open(os.path.join(UPLOADS, f"{time.time_ns()}.bin"), "wb") as f:
                f.write(body)
            self._send(200, b'{"status":"ok"}')
        elif path == "/register":
            registration = json.loads(body or b"{}")
            self._send(200 if registration.get("instanceId") else 400, b"{}")
        elif path == "/speedtest":
            self._send(200, b'{}')
        else:
            self._send(404, b"{}")

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    threading.Thread(target=ntp_server, daemon=True).start()
    print(f"sdk stand-in: http://localhost:{HTTP_PORT}, SNTP localhost:{NTP_PORT}")
    ThreadingHTTPServer(("127.0.0.1", HTTP_PORT), Handler).serve_forever()
