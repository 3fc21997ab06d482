"""Shared plumbing of the stand-in servers in this folder: a JSON-over-HTTP handler and a threaded server."""
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs


class JsonHandler(BaseHTTPRequestHandler):
    """Routes each request to do_route(method, path, query, body); subclasses set extra headers in HEADERS."""
    protocol_version = "HTTP/1.1"
    HEADERS = {}

    def log_message(self, fmt, *args):
        pass

    def _dispatch(self, method):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        try:
            status, payload = self.do_route(method, url.path, parse_qs(url.query), body)
        except Exception as e:  # a stand-in answers a failure the way a server would: 500 with the reason
            status, payload = 500, {"error": str(e)}
        if isinstance(payload, (dict, list)):
            data, ctype = json.dumps(payload, ensure_ascii=False).encode(), "application/json"
        elif isinstance(payload, bytes):
            data, ctype = payload, "application/octet-stream"
        else:
            data, ctype = str(payload).encode(), "text/plain; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        for k, v in self.HEADERS.items():
            self.send_header(k, v)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(data)

    def do_GET(self):
        self._dispatch("GET")

    def do_POST(self):
        self._dispatch("POST")

    def do_PUT(self):
        self._dispatch("PUT")

    def do_DELETE(self):
        self._dispatch("DELETE")

    def do_HEAD(self):
        self._dispatch("HEAD")

    def do_route(self, method, path, query, body):
        return 404, {"error": "not found"}


def parse_json(body):
    return json.loads(body.decode("utf-8")) if body else None


def make_server(port, handler):
    return ThreadingHTTPServer(("127.0.0.1", port), handler)
