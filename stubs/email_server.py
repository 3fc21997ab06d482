"""Stand-in for the email server's POST /testConnect.

Takes the account settings that EmailAccountServiceImpl.testEmailConnect posts and really tries them:
an IMAP login on imapServer:imapPort (SSL when imapEncryptionProtocol is SSL) with emailAddress and
authorizationPassword. Answers {"code": 200, "msg": ...} on success and {"code": 500, "msg": reason} on failure.
"""
import imaplib
import ssl

from common import JsonHandler, parse_json

PORT = 9301


def try_login(account):
    host, port = account.get("imapServer"), int(account.get("imapPort") or 0)
    if not host or not port:
        raise ValueError("IMAP server and port are required")
    if (account.get("imapEncryptionProtocol") or "").upper() == "SSL":
        context = ssl.create_default_context()
        context.check_hostname, context.verify_mode = False, ssl.CERT_NONE
        client = imaplib.IMAP4_SSL(host, port, ssl_context=context, timeout=10)
    else:
        client = imaplib.IMAP4(host, port, timeout=10)
    try:
        client.login(account.get("emailAddress") or "", account.get("authorizationPassword") or "")
        client.logout()
    finally:
        try:
            client.shutdown()
        except Exception:
            pass


class Handler(JsonHandler):

    def do_route(self, method, path, query, body):
        if path != "/testConnect" or method != "POST":
            return 404, {"error": "not found"}
        try:
            try_login(parse_json(body) or {})
            return 200, {"code": 200, "msg": "连接成功"}
        except Exception as e:
            return 200, {"code": 500, "msg": "连接失败: " + (e.args[0].decode() if e.args and isinstance(e.args[0], bytes) else str(e))}
