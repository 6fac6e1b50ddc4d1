#!/usr/bin/env python3
"""Stand-in for the app's content server. Usage: content_server.py DATA.json PORT
Answers channel?cid=X and ad?cid=X&size=N from the data file, and img/RRGGBB.png with a PNG of that colour."""
import json, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def png(rgb, size=64):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    pixels = b"".join(b"\0" + rgb * size for _ in range(size))
    header = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(pixels)) + chunk(b"IEND", b"")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path, query = url.path.strip("/"), {k: v[0] for k, v in parse_qs(url.query).items()}
        if path == "channel":
            items = [c for c in DATA["channels"] if c["cid"] == query.get("cid")]
        elif path == "ad":
            items = [a for a in DATA["ads"] if a["cid"] == query.get("cid")][:int(query.get("size", 10))]
        elif path.startswith("img/") and path.endswith(".png"):
            return self.answer(png(bytes.fromhex(path[4:-4])))
        else:
            return self.send_error(404)
        items = [dict(i, logo="http://%s/%s" % (self.headers["Host"], i["logo"])) for i in items]
        self.answer(json.dumps(items).encode())

    def answer(self, body):
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


with open(sys.argv[1], encoding="utf-8") as f:
    DATA = json.load(f)
ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler).serve_forever()
