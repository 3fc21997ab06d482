"""Stand-in for the SSE push server (POST /sse/connect/push/message).

Takes each push {"sseKey": ..., "data": ...} and keeps it for the key's clients;
GET /sse/messages?sseKey=... lists what was pushed to one key. Answers a push with a successful result
({"code": 200, ...}), or a failed one when the key or the data is missing.
"""
import threading

from common import JsonHandler, parse_json

PORT = 9302
_pushed = {}
_lock = threading.Lock()


class Handler(JsonHandler):

    def do_route(self, method, path, query, body):
        if path == "/sse/connect/push/message" and method == "POST":
            push = parse_json(body) or {}
            key = push.get("sseKey")
            if not key or push.get("data") is None:
                return 200, {"code": 500, "msg": "sseKey and data are required"}
            with _lock:
                _pushed.setdefault(key, []).append(push["data"])
            return 200, {"code": 200, "msg": "操作成功"}
        if path == "/sse/messages" and method == "GET":
            with _lock:
                return 200, list(_pushed.get((query.get("sseKey") or [""])[0], []))
        return 404, {"error": "not found"}
