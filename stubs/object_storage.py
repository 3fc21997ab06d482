"""Stand-in for the object storage (COS) that COSService uploads to through the COS client library.

Stores each object PUT under its bucket (the Host header's first label, as the client sends it) and
key, and serves it back on GET or HEAD; presigned query parameters are accepted, not checked.
"""
import hashlib
import threading

from common import JsonHandler

PORT = 9305
_objects = {}
_lock = threading.Lock()


class Handler(JsonHandler):

    def _where(self, path):
        return (self.headers.get("Host") or "").split(".")[0].split(":")[0], path

    def do_route(self, method, path, query, body):
        where = self._where(path)
        if method == "PUT":
            with _lock:
                _objects[where] = body
            self.HEADERS = {"ETag": '"' + hashlib.md5(body).hexdigest() + '"'}
            return 200, ""
        with _lock:
            data = _objects.get(where)
        if data is None:
            self.HEADERS = {}
            return 404, "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>"
        self.HEADERS = {"ETag": '"' + hashlib.md5(data).hexdigest() + '"'}
        if method in ("GET", "HEAD"):
            return 200, data
        if method == "DELETE":
            with _lock:
                _objects.pop(where, None)
            return 204, ""
        return 405, ""
