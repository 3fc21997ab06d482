"""Starts every stand-in server of this folder on 127.0.0.1, each on its own port, and waits.

Usage: python3 stubs/start.py   (bash stubs/start.sh starts it, with the IMAP server, in the background)
"""
import os
import sys
import threading

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

from common import make_server  # noqa: E402
import elasticsearch, email_server, object_storage, proxy_seller, sse_server, tracking, translation  # noqa: E402

STUBS = [elasticsearch, email_server, sse_server, tracking, translation, object_storage, proxy_seller]

if __name__ == "__main__":
    servers = [make_server(stub.PORT, stub.Handler) for stub in STUBS]
    for server in servers:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print("stand-ins listening on", ", ".join(str(stub.PORT) for stub in STUBS), flush=True)
    threading.Event().wait()
