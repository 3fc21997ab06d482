"""Stand-in for the translation API that TkChatServiceImpl.translate calls (POST /api/Translate).

A plain stand-in, not a translator: no served package translates text, so it answers in the API's form,
{"data": ...}, with the text marked by the target language it was asked for. A request without a bearer
token or without text is refused as the API would refuse it.
"""
from common import JsonHandler, parse_json

PORT = 9304


class Handler(JsonHandler):

    def do_route(self, method, path, query, body):
        if path != "/api/Translate" or method != "POST":
            return 404, {"error": "not found"}
        if not (self.headers.get("Authorization") or "").startswith("Bearer "):
            return 401, {"code": 401, "msg": "unauthorized"}
        request = parse_json(body) or {}
        if not request.get("text") or not request.get("target_lang"):
            return 400, {"code": 400, "msg": "text and target_lang are required"}
        return 200, {"code": 200, "data": "[" + request["target_lang"] + "] " + request["text"]}
